package com.alrivo.jwt

import dev.whyoleg.cryptography.CryptographyAlgorithmId
import dev.whyoleg.cryptography.algorithms.*
import dev.whyoleg.cryptography.operations.SignatureGenerator
import dev.whyoleg.cryptography.operations.SignatureVerifier

class JWT(val header: Header) {

    class Header(val alg: String)

}

interface SigningAlgorithm {

    suspend fun generator(digest: CryptographyAlgorithmId<Digest>): SignatureGenerator

}

interface VerificationAlgorithm {

    suspend fun verifier(jwt: JWT): SignatureVerifier

}

// The SHA-2 digest that an alg such as RS256 names by its size; any other alg throws IllegalArgumentException.
val String.digest: CryptographyAlgorithmId<Digest>
    get() = when {
        endsWith("256") -> SHA256
        endsWith("384") -> SHA384
        endsWith("512") -> SHA512
        else -> throw IllegalArgumentException("Unknown alg $this")
    }
