package app.density

internal data class DensityWithConverter(
    override val density: Float,
    val fontScale: Float,
    val converter: v0.a_2,
) : b_2 {
    override fun P() = fontScale

    /**
     * Tags the result with 4294967296L, the same value q checks before converting back.
     */
    override fun j(value: Float) = A.d_2.s(converter.a(value), 4294967296L)

    // Only values whose unit type is Sp (4294967296L) can be converted
    override fun q(value: Long) = if (m_2.a(l_2.b(value), 4294967296L)) {
        converter.b(l_2.c(value))
    } else {
        error("Only Sp can convert to Px")
    }
}
