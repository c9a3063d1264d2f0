package rpc

/** The messaging service's request channel, under the name its timeout names it. */
typealias RpcClient = messaging.RpcClient
