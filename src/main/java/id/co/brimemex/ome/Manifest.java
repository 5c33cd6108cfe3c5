/*
 * Holds the app's custom permission names as string constants for use in code.
 */
package id.co.brimemex.ome;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public final static class permission {
        public static final String C2D_MESSAGE = "id.co.brimemex.ome.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.chilijoy.lolex.m91.permission.JPUSH_MESSAGE";
    }
}
