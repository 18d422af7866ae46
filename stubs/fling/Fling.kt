// Stand-in for the UI library's fling calculator (holds its friction and coefficient).
package fling

class FlingCalculator(@JvmField val mode: Int) {
    @JvmField var friction = 0f
    @JvmField var physicalCoefficient = 0f
}
