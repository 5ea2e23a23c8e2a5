/*
 * Empty class with no fields; an instance carries nothing but its type.
 */
package org.valnoria.sm.event;

public class EditScripturesRequestEvent {
}
