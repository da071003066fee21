package util.errors

// Difference of a and b modulo modulo, with all values taken as unsigned.
private fun modularDistance(a: Int, b: Int, modulo: Int): Int {
    val aRem = a.toUInt().rem(modulo.toUInt())
    val bRem = b.toUInt().rem(modulo.toUInt())
    val diff = aRem - bRem
    // Example: a=1, b=5, modulo=3 gives aRem=1 and bRem=2. The unsigned difference wraps, and
    // adding 3 gives 2.
    return if (aRem >= bRem) diff.toInt() else (diff + modulo.toUInt()).toInt()
}

private fun modularDistanceLong(a: Long, b: Long, modulo: Long): Long {
    val aRem = a.toULong().rem(modulo.toULong())
    val bRem = b.toULong().rem(modulo.toULong())
    val diff = aRem - bRem
    return if (aRem >= bRem) diff.toLong() else (diff + modulo.toULong()).toLong()
}

// Last element of the progression from start towards end with the given step; start and end are compared as unsigned.
public fun getProgressionLastLong(start: Long, end: Long, step: Long): Long = when {
    // When start is not below end, end is returned as is.
    step > 0 -> when {
        // Example: start=0, end=10, step=3 gives 10-1=9, the last reachable element.
        start.toULong() < end.toULong() -> end - modularDistanceLong(end, start, step)
        else -> end
    }
    step < 0 -> when {
        start.toULong() > end.toULong() -> end + modularDistanceLong(start, end, -step)
        else -> end
    }
    else -> throw IllegalArgumentException("Step is zero.")
}

public fun getProgressionLast(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> when {
        start.toUInt() < end.toUInt() -> end - modularDistance(end, start, step)
        else -> end
    }
    step < 0 -> when {
        start.toUInt() > end.toUInt() -> end + modularDistance(start, end, -step)
        else -> end
    }
    else -> throw IllegalArgumentException("Step is zero.")
}
