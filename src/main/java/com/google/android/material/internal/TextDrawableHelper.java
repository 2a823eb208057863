package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import textstyle.FontCallback;
import textstyle.TextStyle;

/**
 * Holds a TextPaint styled by a TextStyle and caches the measured text width; textWidthDirty marks
 * that cached width as stale.
 */
public class TextDrawableHelper {
   private float textWidth;
   private TextStyle textStyle;
   private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
   private final FontCallback fontCallback = new FontCallback() {
      public void onFontFailed(int reason) {
         textWidthDirty = true;
         TextDrawableDelegate listener = delegate.get();
         if (listener != null) {
            listener.onTextSizeChange();
         }

      }

      // Only asynchronous loads mark the width dirty and notify here; a synchronous result is
      // covered by setTextStyle, which sets textWidthDirty and notifies after applying the style.
      public void onFontLoaded(Typeface typeface, boolean sync) {
         if (!sync) {
            textWidthDirty = true;
            TextDrawableDelegate listener = delegate.get();
            if (listener != null) {
               listener.onTextSizeChange();
            }
         }

      }
   };
   private boolean textWidthDirty = true;
   /**
    * Weak, so this holder never keeps the listener alive; it can be cleared at any time, which is
    * why every get() result is null-checked.
    */
   private WeakReference<TextDrawableDelegate> delegate;

   public TextDrawableHelper(TextDrawableDelegate listener) {
      // Starts as an empty reference so delegate is never null, even before setDelegate runs.
      this.delegate = new WeakReference<>(null);
      this.setDelegate(listener);
   }

   private float calculateTextWidth(CharSequence text) {
      // Null text measures as 0.
      return text == null ? 0.0F : this.textPaint.measureText(text, 0, text.length());
   }

   public TextStyle getTextStyle() {
      return this.textStyle;
   }

   public TextPaint getTextPaint() {
      return this.textPaint;
   }

   // Re-measures only when the cached width has been marked dirty.
   public float getTextWidth(String text) {
      // The cache is not keyed by text, so a different string returns the old width until
      // textWidthDirty is set again through setTextWidthDirty(true) or setTextStyle.
      if (!this.textWidthDirty) {
         return this.textWidth;
      } else {
         this.textWidth = this.calculateTextWidth(text);
         this.textWidthDirty = false;
         return this.textWidth;
      }
   }

   public void setDelegate(TextDrawableDelegate listener) {
      this.delegate = new WeakReference<>(listener);
   }

   public void setTextStyle(TextStyle appearance, Context context) {
      // Identity check: passing the same instance again does nothing, not even notify the
      // listener.
      if (this.textStyle != appearance) {
         this.textStyle = appearance;
         if (appearance != null) {
            appearance.applyMeasureState(context, this.textPaint, this.fontCallback);
            TextDrawableDelegate listener = this.delegate.get();
            if (listener != null) {
               // Copies the listener's state before applyDrawState so state-dependent colours
               // resolve for the current state.
               this.textPaint.drawableState = listener.getState();
            }

            appearance.applyDrawState(context, this.textPaint, this.fontCallback);
            this.textWidthDirty = true;
         }

         // Runs even when appearance is null.
         TextDrawableDelegate stateListener = this.delegate.get();
         if (stateListener != null) {
            stateListener.onTextSizeChange();
            stateListener.onStateChange(stateListener.getState());
         }
      }

   }

   public void setTextWidthDirty(boolean dirty) {
      this.textWidthDirty = dirty;
   }

   public void updateTextPaintDrawState(Context context) {
      // Needs setTextStyle to have set a non-null style first.
      this.textStyle.applyDrawState(context, this.textPaint, this.fontCallback);
   }

   public interface TextDrawableDelegate {
      void onTextSizeChange();

      int[] getState();

      boolean onStateChange(int[] state);
   }
}
