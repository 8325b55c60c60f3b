/*
 * Binds one native function through JNA; the shared library loads by absolute path when
 * LIBRARY_CHAR is first accessed.
 */
package com.selrivik.env.input.c;

import com.sun.jna.Library;
import com.sun.jna.Native;

public class MyNativeClass {
    public interface LibraryshowChar extends Library {
         LibraryshowChar LIBRARY_CHAR = Native.load("/c/libpredict_free.so", LibraryshowChar.class);
        int current_detection(int[] lastDetectionData, int[] currentData);
    }
}
