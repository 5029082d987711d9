// Stands in for the shaded Thrifty runtime's Adapter (readable name of a_2).
package com.dortelor.com.microsoft.thrifty;

public interface Adapter<T, B> extends a_2<T, B> {
}
