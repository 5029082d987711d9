// Stands in for the shaded Thrifty runtime's Struct (readable name of b_2).
package com.dortelor.com.microsoft.thrifty;

/**
 * Thrifty's Struct declares write; this one declares nothing.
 */
public interface Struct extends b_2 {
}
