// Stand-in for the lifecycle library's view-model creation extras.
package viewmodels

class CreationArgs
