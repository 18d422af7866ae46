// Stand-in for the UI animation runtime's animation spec.
package animation

interface AnimationSpec
