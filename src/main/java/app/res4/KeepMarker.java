package app.res4;

import proguard.annotation.Keep;
import proguard.annotation.KeepClassMembers;

/**
 * Marker interface that ProGuard keeps together with its members.
 */
@Keep
@KeepClassMembers
public interface KeepMarker {
}
