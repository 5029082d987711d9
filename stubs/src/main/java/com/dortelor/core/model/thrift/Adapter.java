// Stands in for the vendor's model-package Adapter: the shaded Thrifty Adapter under this package's name.
package com.dortelor.core.model.thrift;

public interface Adapter<T, B> extends com.dortelor.com.microsoft.thrifty.Adapter<T, B> {
}
