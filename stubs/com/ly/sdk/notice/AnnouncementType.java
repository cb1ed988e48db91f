package com.ly.sdk.notice;

/**
 * Stand-in for the LY SDK's kind of notice; the stand-in shows none, so it names no kind.
 */
public enum AnnouncementType {
}
