package model

/** An item with its place in a list. */
class Item(val index: Int)
