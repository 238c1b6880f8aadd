// Stand-in for the Meiqia customer-chat SDK (a remote service): how a chat is routed to agents.
package com.meiqia.core;

public enum MQScheduleRule {
    REDIRECT_NONE
}
