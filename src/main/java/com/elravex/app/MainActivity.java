/*
 * Defines the activity class, adding nothing, so all behavior comes from Capacitor's
 * BridgeActivity.
 */
package com.elravex.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
