// Stands in for an internal of the IronSource SDK's web controller (com.ironsource.sdk.controller, not in
// the served 8.10.0 under this name): takes a message for the controller and does nothing with it.
package com.ironsource.sdk.controller;

public class v_2 {
    public static void i(v_2 controller, String message) {
    }
}
