package dev.architectury.injectables.annotations;

/** Stand-in for the marker that Architectury's transformer leaves on a method it has pointed at its platform. */
public @interface ExpectPlatform$Transformed {
}
