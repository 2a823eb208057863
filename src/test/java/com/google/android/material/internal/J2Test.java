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
public class J2Test {
    static class Listener implements j_2.b_2 {
        final int[] state = {android.R.attr.state_pressed};
        int changes;
        int[] stateChangedTo;

        public void a() {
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
    public void hAppliesTheStyleAndTellsTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        ColorStateList colours = new ColorStateList(
                new int[][] {{android.R.attr.state_pressed}, {}}, new int[] {Color.RED, Color.BLUE});
        Listener listener = new Listener();
        j_2 holder = new j_2(listener);

        holder.h(new TextStyle("fonts/SolaimanLipi.ttf", 30f, colours), context);
        assertEquals(30f, holder.e().getTextSize(), 0f);
        Typeface loaded = holder.e().getTypeface();
        assertNotNull(loaded);
        assertEquals(Color.RED, holder.e().getColor());
        assertEquals(1, listener.changes);
        assertArrayEquals(listener.state, listener.stateChangedTo);

        // A font that can't be had keeps the paint's font, and the failure is told as well.
        holder.h(new TextStyle("fonts/missing.ttf", 12f, colours), context);
        assertEquals(12f, holder.e().getTextSize(), 0f);
        assertSame(loaded, holder.e().getTypeface());
        assertTrue(listener.changes > 2);
    }

    @Test
    public void fKeepsTheMeasuredWidthUntilMarkedDirty() {
        j_2 holder = new j_2(new Listener());
        holder.e().setTextSize(20f);
        float wide = holder.f("WWWW");
        assertTrue(wide > 0f);
        assertEquals(wide, holder.f("i"), 0f);
        holder.i(true);
        assertTrue(holder.f("i") < wide);
    }
}
