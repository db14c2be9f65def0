package ir.lorlevio.zalnovio.ui

import j4.DiceItem

class ScoreComparator : Comparator<DiceItem> {

    override fun compare(o1: DiceItem, o2: DiceItem): Int {
        // Arguments are swapped, so items sort by descending value: larger values come first.
        return compareValues(o2.value, o1.value)
    }
}
