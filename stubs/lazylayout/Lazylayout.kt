// Stand-in for the lazy-layout runtime: the link a lazy layout keeps to its state.
package lazylayout

interface StateLink
