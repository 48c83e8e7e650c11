package com.dorrodor.textile.event;

/**
 * The version dialog let the user go on into the app.
 */
public class EnterAppEvent {
}
