/*
 * Decodes the configured public key through pss, with the digest taken from the token header's
 * alg, then returns that key's signature verifier.
 */
package com.alrivo.jwt.signatures

import com.alrivo.jwt.JWT
import com.alrivo.jwt.VerificationAlgorithm
import com.alrivo.jwt.digest
import dev.whyoleg.cryptography.operations.SignatureVerifier

class PSSVerifier(private val config: RSAVerifierConfig) : VerificationAlgorithm {

    override suspend fun verifier(jwt: JWT): SignatureVerifier {
        // A null format or publicKey makes checkNotNull throw IllegalStateException.
        val publicKey = pss.publicKeyDecoder(jwt.header.alg.digest)
            .decodeFromByteArray(checkNotNull(config.format), checkNotNull(config.publicKey))

        return publicKey.signatureVerifier()
    }

}
