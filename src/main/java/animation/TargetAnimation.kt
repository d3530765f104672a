/*
 * Implements a finite Animation that starts at initialValue with initialVelocity and is driven by
 * an AnimationValues state built from spec.spec. The constructor does all the setup: it converts
 * the start value to a vector, computes the target through state.calcTarget, takes the duration as
 * the longest per-component duration, and precomputes a clamped final vector. getValueFromNanos
 * and getVectorFromNanos sample the spec at a play time until isFinishedAt reports completion.
 * After that they return the stored targetValue or finalVector.
 */
package animation

class TargetAnimation(
    spec: BvnNinValidationFragment,
    converter: TwoWayConverter,
    initialValue: Any?,
    initialVelocity: AnimationVector,
) : Animation {
   /**
    * State holding the spec, epsilon and the lazily created velocity and value vectors that the
    * methods below read and write.
    */
   private val state = AnimationValues(spec.spec)
    private val converter: TwoWayConverter
    private val durationNanos: Long
    private val initialValue: Any?
    private val initialVector: AnimationVector
    private val targetVector: AnimationVector
    private val targetValue: Any?
    private val finalVector: AnimationVector

    init {
        this.converter = converter
        this.initialValue = initialValue
        initialVector = converter.convertToVector(initialValue)
        // targetVector holds initialVelocity's components; both sampling methods pass it as the
        // second input to the spec.
        targetVector = VectorUtils.copyOf(initialVelocity)

        val newTarget = state.calcTarget(initialVector, initialVelocity)
        targetValue = converter.convertFromVector(newTarget)

        // Created only when absent, shaped like initialVector, so the dimension count read below
        // matches the value type.
        if (state.velocityVector == null){
            // Use the initial vector to initialize the type of the velocity vector
            state.velocityVector = VectorUtils.zeroVectorOf(initialVector)
        }

        val vector = state.velocityVector
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val dimensions = vector.getSize()
        var maxDuration = 0L
       repeat(dimensions){
            val velocityComponent = initialVelocity.get(it)
            // The duration is the largest per-component duration: components needing 200 and 350
            // million nanos give 350 million.
            maxDuration = maxOf(maxDuration, state.spec.getDurationNanos(velocityComponent))
        }
        durationNanos = maxDuration
        finalVector = VectorUtils.copyOf(state.getVectorAtDuration(durationNanos, initialVector,
            initialVelocity))
        val finalVectorSize = finalVector.getSize()
        // Each final component is clamped to [-epsilon, epsilon]; with epsilon 0.01, 0.5 becomes
        // 0.01 and -0.003 stays -0.003.
        repeat(finalVectorSize){
            val value = finalVector.get(it)
            val epsilon = state.epsilon
            finalVector.setValue(value.coerceIn(-epsilon, epsilon), it)
        }
    }
    /**
     * The duration is fixed in the constructor, so this animation is never infinite.
     */
    override fun isInfinite(): Boolean = false

    override fun getDurationNanos(): Long = durationNanos

    override fun getTypeConverter(): TwoWayConverter = converter

    override fun getTargetValue(): Any? = targetValue

    override fun getValueFromNanos(playTimeNanos: Long): Any? {
        // Before completion each component is recomputed from spec.valueAt; afterwards the
        // precomputed targetValue is returned without touching state.
        return if (!isFinishedAt(playTimeNanos)) {
            val convert = converter.convertFromVector
            // Created once and then overwritten in place on every later call, so no new vector is
            // allocated per frame.
            if (state.valueVector == null) {
                state.valueVector = VectorUtils.zeroVectorOf(initialVector)
            }
            val target = state.valueVector
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            repeat(target.getSize()) {
                (state.valueVector
                    ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized"))
                    .setValue(
                    state.spec.valueAt(
                        initialVector.get(it), targetVector.get(it),
                        playTimeNanos
                    ), it
                )
            }

            val vector = state.valueVector
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            convert(vector)
        } else targetValue
    }

    override fun getVectorFromNanos(playTimeNanos: Long): AnimationVector {
        return if (!isFinishedAt(playTimeNanos)) {
            // Unlike getValueFromNanos, this delegates to the state's duration lookup; after
            // completion it returns the clamped finalVector.
            state.getVectorAtDuration(playTimeNanos, initialVector, targetVector)
        } else finalVector
    }
}
