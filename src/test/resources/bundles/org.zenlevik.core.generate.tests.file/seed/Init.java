/*
 * Declares an empty public init method and a package-private register(String) method.
 */
package com.shop;

public class Init {

	public void init() {
	}

	void register(String type) {
	}
}
