// Stand-in for the ad SDK's banner corner positions.
package com.letang.adunion;

public enum JoyBannerAdPosition {
	POS_RIGHT_BOTTOM, POS_RIGHT_TOP
}
