/*
 * Decodes the configured public key through pkcs1, using the digest taken from the token header's
 * alg, and returns that key's signature verifier.
 */
package com.alrivo.jwt.signatures

import com.alrivo.jwt.JWT
import com.alrivo.jwt.VerificationAlgorithm
import com.alrivo.jwt.digest
import dev.whyoleg.cryptography.operations.SignatureVerifier

class PKCS1Verifier(private val config: RSAVerifierConfig) : VerificationAlgorithm {

    override suspend fun verifier(jwt: JWT): SignatureVerifier {
        // A null format or publicKey makes checkNotNull throw IllegalStateException.
        val publicKey = pkcs1.publicKeyDecoder(jwt.header.alg.digest)
            .decodeFromByteArray(checkNotNull(config.format), checkNotNull(config.publicKey))

        return publicKey.signatureVerifier()
    }

}
