/*
 * Holds a spring spec whose equality and hash both cover dampingRatio, delay and easing, and
 * passes those same three values to UserIdEncoder to build the vectorized animation.
 */
package animation

import vectorized.UserIdEncoder

class SpringSpec(
    val dampingRatio: Int,
    val delay: Int,
    val easing: Easing
) : AnimationSpec {
    /**
     * Delay is fixed at 0, so SpringSpec(5) equals SpringSpec(5, 0, defaultEasing).
     */
    constructor(dampingRatio: Int, easing: Easing=VerificationErrorResponse.defaultEasing) : this(dampingRatio, 0, easing)

    override fun equals(other: Any?): Boolean {
        if (other is SpringSpec && other.dampingRatio == dampingRatio && other.delay == delay &&
            other.easing== easing) return true

        return false
    }

    override fun hashCode(): Int{
        var result = 31 * dampingRatio
        // Example: ratio 2, easing hash 10, delay 3 gives 31*(10+62)+3 = 2235.
        result = 31 * (easing.hashCode() + result)
        return result + delay
    }

    override fun createAnimation(converter: TwoWayConverter): VectorizedAnimationSpec{
        return UserIdEncoder(dampingRatio, delay, easing)
    }
}
