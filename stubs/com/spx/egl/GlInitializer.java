// Stand-in for the GL set-up step of the outside com.spx.egl library (can't be had).
package com.spx.egl;

public class GlInitializer {
}
