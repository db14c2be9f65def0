package app.permission

/** A runtime permission and the words that tell the player what it is for. */
class PermissionSpec(val name: String, val label: String)
