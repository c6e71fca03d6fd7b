package dev.architectury.injectables.annotations;

/** Stand-in for Architectury's marker of a method that each platform implements. */
public @interface ExpectPlatform {
    /** The marker that Architectury's transformer leaves on a method it has pointed at its platform. */
    @interface Transformed {
    }
}
