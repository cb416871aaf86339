// Stand-in for the Vungle mediation adapter: only used as the key for network extras.
package com.vungle.mediation;

public class VungleAdapter {}
