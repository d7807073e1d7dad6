/*
 * Decodes the configured private key through pkcs1 for the requested digest and returns that key's
 * signature generator.
 */
package com.alrivo.jwt.signatures

import com.alrivo.jwt.SigningAlgorithm
import dev.whyoleg.cryptography.CryptographyAlgorithmId
import dev.whyoleg.cryptography.algorithms.Digest
import dev.whyoleg.cryptography.operations.SignatureGenerator

class PKCS1Signer(private val config: RSASigningConfig) : SigningAlgorithm {

    override suspend fun generator(digest: CryptographyAlgorithmId<Digest>): SignatureGenerator {
        // The key is decoded afresh on every call, and a null format or privateKey makes
        // checkNotNull throw IllegalStateException.
        val privateKey = pkcs1.privateKeyDecoder(digest)
            .decodeFromByteArray(checkNotNull(config.format), checkNotNull(config.privateKey))

        return privateKey.signatureGenerator()
    }

}
