// Stand-in for the Play services API client's connection callbacks and failure listener.
package com.google.android.gms.common.api

interface i_2
interface j_2
