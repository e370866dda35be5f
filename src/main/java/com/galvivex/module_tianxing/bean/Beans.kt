/*
 * Data holders that Gson fills from TianAPI replies. TianResponse carries the status and wraps one
 * result, whose type is chosen by the RequestService method that was called.
 */
package com.galvivex.module_tianxing.bean

/** TianAPI's reply: `code` 200 is success, `msg` says why not, `result` holds the data. */
data class TianResponse<T>(val code: Int, val msg: String, val result: T)

/** The plain text APIs. */
data class ContentResult(val content: String)

/** A sign's fortune for a date: one item per kind (综合指数, 幸运颜色, ...). */
data class StarResult(val astro: String, val date: String, val list: List<StarItem>)

/**
 * One line of a sign's fortune: `type` names the kind and `content` holds its text.
 */
data class StarItem(val type: String, val content: String)

/** The personality of those born on month [m], day [d]. */
data class BirResult(val m: Int, val d: Int, val astro: String, val content: String)

/** How two star signs match. */
data class StarPairingResult(val title: String, val grade: String, val content: String)

/** How two Chinese zodiac animals match. */
data class ZodiacResult(val title: String, val grade: String, val content: String)

/**
 * A verse with the `source` it comes from and its `author`.
 */
data class AncientLoveWordsResult(val content: String, val source: String, val author: String)

data class FriendCircleResult(val content: String, val source: String)
