/*
 * The two blur modes, LINEAR and RADIAL, also exposed as a cached entries list.
 */
package no.obmevel.tiltshift.effect;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BlurMode {
	LINEAR,
	RADIAL;
	
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	
	public static EnumEntries getEntries() {
		return $ENTRIES;
	}
}
