// Stand-in for the UI graphics image spec.
package graphics

class ImageSpec
