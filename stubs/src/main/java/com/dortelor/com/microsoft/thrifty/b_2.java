// Stands in for the shaded Thrifty runtime's struct marker (vendor-obfuscated name).
package com.dortelor.com.microsoft.thrifty;

public interface b_2 {
}
