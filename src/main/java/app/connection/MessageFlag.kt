/*
 * Second header byte of a Message, written and read by ordinal, so reordering the constants
 * changes the wire format.
 */
package app.connection

enum class MessageFlag { DATA, JOIN }
