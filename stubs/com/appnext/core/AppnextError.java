// Stand-in for Appnext's error: there is no ad network here; every native load ends in one.
package com.appnext.core;

public class AppnextError {
}
