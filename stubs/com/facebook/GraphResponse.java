// Stand-in for Facebook's SDK: the response of a Graph request (carries nothing here).
package com.facebook;

public class GraphResponse {
}
