/*
 * Contract for a scanner viewfinder: its framing rectangle and its view size.
 */
package me.dm7.barcodescanner.core;

import android.graphics.Rect;

public interface IViewFinder {
  abstract Rect getFramingRect();
  abstract int getWidth();
  abstract int getHeight();
}
