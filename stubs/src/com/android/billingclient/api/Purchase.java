/*
 * Stand-in for Google Play billing's Purchase (com.android.billingclient:billing is not served
 * here). No purchase is ever made, so nothing creates one; it only names the type.
 */
package com.android.billingclient.api;

public class Purchase {
}
