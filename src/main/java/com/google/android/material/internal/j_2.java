package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

import textstyle.FontCallback;
import textstyle.TextStyle;

/**
 * Holds a TextPaint styled by a TextStyle and caches the measured text width; d marks that cached
 * width as stale.
 */
public class j_2 {
   private float c;
   private TextStyle f;
   private final TextPaint a = new TextPaint(1);
   private final FontCallback b = new FontCallback() {
      public void onFontFailed(int reason) {
         j_2.this.d = true;
         j_2.b_2 listener = (j_2.b_2)j_2.this.e.get();
         if (listener != null) {
            listener.a();
         }

      }

      // Only asynchronous loads mark the width dirty and notify here; a synchronous result is
      // covered by h, which sets d and notifies after applying the style.
      public void onFontLoaded(Typeface typeface, boolean sync) {
         if (!sync) {
            j_2.this.d = true;
            j_2.b_2 listener = (j_2.b_2)j_2.this.e.get();
            if (listener != null) {
               listener.a();
            }
         }

      }
   };
   private boolean d = true;
   /**
    * Weak, so this holder never keeps the listener alive; it can be cleared at any time, which is
    * why every get() result is null-checked.
    */
   private WeakReference e;

   public j_2(j_2.b_2 listener) {
      // Starts as an empty reference so e is never null, even before g runs.
      this.e = new WeakReference((Object)null);
      this.g(listener);
   }

   private float c(CharSequence text) {
      // Null text measures as 0.
      return text == null ? 0.0F : this.a.measureText(text, 0, text.length());
   }

   public TextStyle d() {
      return this.f;
   }

   public TextPaint e() {
      return this.a;
   }

   // Re-measures only when the cached width has been marked dirty.
   public float f(String text) {
      // The cache is not keyed by text, so a different string returns the old width until d is set
      // again through i(true) or h.
      if (!this.d) {
         return this.c;
      } else {
         this.c = this.c(text);
         this.d = false;
         return this.c;
      }
   }

   public void g(j_2.b_2 listener) {
      this.e = new WeakReference(listener);
   }

   public void h(TextStyle appearance, Context context) {
      // Identity check: passing the same instance again does nothing, not even notify the
      // listener.
      if (this.f != appearance) {
         this.f = appearance;
         if (appearance != null) {
            appearance.applyMeasureState(context, this.a, this.b);
            j_2.b_2 listener = (j_2.b_2)this.e.get();
            if (listener != null) {
               // Copies the listener's state before applyDrawState so state-dependent colours
               // resolve for the current state.
               this.a.drawableState = listener.getState();
            }

            appearance.applyDrawState(context, this.a, this.b);
            this.d = true;
         }

         // Runs even when appearance is null.
         j_2.b_2 stateListener = (j_2.b_2)this.e.get();
         if (stateListener != null) {
            stateListener.a();
            stateListener.onStateChange(stateListener.getState());
         }
      }

   }

   public void i(boolean dirty) {
      this.d = dirty;
   }

   public void j(Context context) {
      // Needs h to have set a non-null style first.
      this.f.applyDrawState(context, this.a, this.b);
   }

   public interface b_2 {
      void a();

      int[] getState();

      boolean onStateChange(int[] state);
   }
}
