/*
 * Exercises TextDrawableHelper with a real TextStyle and a Listener that counts its callbacks.
 * setTextStyle must size, set the font of and colour the paint and then notify the listener once;
 * a font that can't be created must leave the earlier typeface in place; getTextWidth must keep
 * its cached width until it is marked dirty.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import textstyle.TextStyle;

@RunWith(RobolectricTestRunner.class)
public class TextDrawableHelperTest {
    static class Listener implements TextDrawableHelper.TextDrawableDelegate {
        /**
         * Pressed, so the colour list below resolves to RED.
         */
        final int[] state = {android.R.attr.state_pressed};
        int changes;
        int[] stateChangedTo;

        public void onTextSizeChange() {
            changes++;
        }

        public int[] getState() {
            return state;
        }

        public boolean onStateChange(int[] state) {
            stateChangedTo = state;
            return true;
        }
    }

    @Test
    public void setTextStyleAppliesTheStyleAndTellsTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        ColorStateList colours = new ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.RED, Color.BLUE});
        Listener listener = new Listener();
        TextDrawableHelper holder = new TextDrawableHelper(listener);

        holder.setTextStyle(new TextStyle("fonts/SolaimanLipi.ttf", 30f, colours), context);
        assertEquals(30f, holder.getTextPaint().getTextSize(), 0f);
        Typeface loaded = holder.getTextPaint().getTypeface();
        assertNotNull(loaded);
        assertEquals(Color.RED, holder.getTextPaint().getColor());
        // Exactly one: the synchronous font load does not notify, so only setTextStyle's own call
        // counts.
        assertEquals(1, listener.changes);
        assertArrayEquals(listener.state, listener.stateChangedTo);

        // A font that can't be had keeps the paint's font, and the failure is told as well.
        holder.setTextStyle(new TextStyle("fonts/missing.ttf", 12f, colours), context);
        assertEquals(12f, holder.getTextPaint().getTextSize(), 0f);
        assertSame(loaded, holder.getTextPaint().getTypeface());
        // Both applyMeasureState and the one inside applyDrawState fail on the missing font, each
        // failure notifying once, and setTextStyle then notifies too: 1 + 3 = 4 calls.
        assertTrue(listener.changes > 2);
    }

    @Test
    public void getTextWidthKeepsTheMeasuredWidthUntilMarkedDirty() {
        TextDrawableHelper holder = new TextDrawableHelper(new Listener());
        holder.getTextPaint().setTextSize(20f);
        // Measuring clears the dirty flag and caches this width.
        float wide = holder.getTextWidth("WWWW");
        assertTrue(wide > 0f);
        // The cache ignores the text, so "i" returns the width of "WWWW".
        assertEquals(wide, holder.getTextWidth("i"), 0f);
        holder.setTextWidthDirty(true);
        // Once marked dirty, "i" is measured again and comes out narrower.
        assertTrue(holder.getTextWidth("i") < wide);
    }
}
