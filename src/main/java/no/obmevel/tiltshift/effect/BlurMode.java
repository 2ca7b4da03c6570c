package no.obmevel.tiltshift.effect;

import B.h_2;

import v2.a;

public enum BlurMode {
	LINEAR,
	RADIAL;
	
	/**
	 * Built once from values(), in declaration order.
	 */
	private static final a $ENTRIES = h_2.E(values());
	
	public static a getEntries() {
		return $ENTRIES;
	}
}
