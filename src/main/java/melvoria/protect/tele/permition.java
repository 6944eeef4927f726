package melvoria.protect.tele;

/**
 * Module that the others name only as a field type; it has no code of its own.
 */
public class permition {
}
