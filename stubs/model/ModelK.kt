// Stand-in for the UI content model.
package model

interface ContentModel
