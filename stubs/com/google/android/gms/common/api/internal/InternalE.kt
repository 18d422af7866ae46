// Stand-in for the Play services internal listener that is both connection callback and failure listener.
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.api.i_2
import com.google.android.gms.common.api.j_2

interface q : i_2, j_2
