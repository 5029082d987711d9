/*
 * An empty final class; it declares no constants or members.
 */
package com.dortelor.sdk.location;

public final class UserConfigurationConstants {
}
